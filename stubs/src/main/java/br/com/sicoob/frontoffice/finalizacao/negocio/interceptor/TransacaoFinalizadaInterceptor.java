package br.com.sicoob.frontoffice.finalizacao.negocio.interceptor;

import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.sicoob.infraestrutura.log.SicoobLoggerPadrao;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

/**
 * Substituto do serviço de finalização: registra no log cada transação finalizada.
 */
public class TransacaoFinalizadaInterceptor {

	private static final SicoobLoggerPadrao LOG = SicoobLoggerPadrao.getInstance(TransacaoFinalizadaInterceptor.class);

	@AroundInvoke
	public Object intercept(InvocationContext contexto) throws Exception {
		RetornoMensagem retorno = (RetornoMensagem) contexto.proceed();
		LOG.info("Transa\u00e7\u00e3o finalizada: NSU " + retorno.getParametrosRetorno().get("00261")
				+ ", c\u00f3digo " + retorno.getCodRetorno());
		return retorno;
	}
}
