/*
 * Checks run in order, channel before authorization: with canais=1,3, channel 2 fails, and a
 * missing canais allows every channel.
 */
package br.com.lantevik.validacao.negocio.delegates;

import br.com.lantevik.conversao.delegate.RecuperacaoTransacaoDelegate;
import br.com.lantevik.conversao.entidades.ExecucaoTransacaoDto;
import br.com.lantevik.validacao.negocio.dto.ResultadoValidacaoDto;

import java.util.Arrays;

/**
 * Substituto do serviço de validação: "N.canais" no catálogo lista os canais que podem executar
 * a transação N, e "N.autorizacao=true" a deixa pendente de autorização.
 */
public final class ControleValidacaoDelegate {

	private static final ControleValidacaoDelegate INSTANCIA = new ControleValidacaoDelegate();

	private ControleValidacaoDelegate() {
	}

	public static ControleValidacaoDelegate getInstance() {
		return INSTANCIA;
	}

	public ResultadoValidacaoDto validar(ExecucaoTransacaoDto dto) {
		RecuperacaoTransacaoDelegate catalogo = RecuperacaoTransacaoDelegate.getInstance();
		String canais = catalogo.getPropriedade(dto.getIdTransacao(), "canais");
		if (canais != null && !Arrays.asList(canais.split(",")).contains(String.valueOf(dto.getCodigoCanal()))) {
			return new ResultadoValidacaoDto(false, "Canal " + dto.getCodigoCanal()
					+ " n\u00e3o autorizado para a transa\u00e7\u00e3o " + dto.getIdTransacao() + ".");
		}
		if (Boolean.parseBoolean(catalogo.getPropriedade(dto.getIdTransacao(), "autorizacao"))) {
			ResultadoValidacaoDto resultado = new ResultadoValidacaoDto(false, "Transa\u00e7\u00e3o aguardando autoriza\u00e7\u00e3o.");
			resultado.setPendente(true);
			return resultado;
		}
		return new ResultadoValidacaoDto(true, null);
	}
}
