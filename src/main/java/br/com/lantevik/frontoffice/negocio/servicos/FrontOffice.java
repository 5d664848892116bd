package br.com.lantevik.frontoffice.negocio.servicos;

import br.com.lantevik.negocio.servicos.LantevikServico;
import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;

/**
 * Serviço do FrontOffice: executa a transação descrita na mensagem.
 */
public interface FrontOffice extends LantevikServico {

	RetornoMensagem executarTransacao(Mensagem mensagem) throws ExcecaoTransacao;
}
