/*
 * Singleton: converter rejects ids missing from catalogue, else draws the NSU from a shared
 * AtomicLong, giving 1, 2, 3… across all threads.
 */
package br.com.lantevik.conversao.delegate;

import br.com.lantevik.conversao.entidades.ExecucaoTransacaoDto;
import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Substituto do serviço de conversão: dá a cada mensagem de uma transação do catálogo um NSU novo.
 */
public final class ConversaoMensagensDelegate {

	private static final ConversaoMensagensDelegate INSTANCIA = new ConversaoMensagensDelegate();

	private final AtomicLong sequenciaNSU = new AtomicLong();

	private ConversaoMensagensDelegate() {
	}

	public static ConversaoMensagensDelegate getInstance() {
		return INSTANCIA;
	}

	public ExecucaoTransacaoDto converter(Mensagem mensagem) throws ExcecaoTransacao {
		RecuperacaoTransacaoDelegate catalogo = RecuperacaoTransacaoDelegate.getInstance();
		if (catalogo.recuperar(mensagem.getIdTransacao()) == null) {
			throw new ExcecaoTransacao("Transa\u00e7\u00e3o n\u00e3o cadastrada: " + mensagem.getIdTransacao(), null, null);
		}
		return new ExecucaoTransacaoDto(this.sequenciaNSU.incrementAndGet(), mensagem.getIdTransacao(),
				mensagem.getCodigoCanal(), mensagem.getTipoExecucao(),
				catalogo.getPropriedade(mensagem.getIdTransacao(), "mensagemErro"));
	}

	/**
	 * Recusa a mensagem de stored procedure que não diz qual procedimento chamar.
	 */
	public Mensagem verificarEstruturaMensagem(Mensagem mensagem) throws ExcecaoTransacao {
		String localizacao = mensagem.getLocalizacaoProcedimento();
		if (localizacao == null || localizacao.trim().isEmpty()) {
			throw new ExcecaoTransacao("Procedimento n\u00e3o informado na mensagem.", null, null);
		}
		return mensagem;
	}
}
