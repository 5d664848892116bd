package br.com.lantevik.negocio.servicos.interceptors;

import br.com.lantevik.infraestrutura.mensagens.LantevikResourceBundle;
import br.com.lantevik.util.MensagemUtil;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

/**
 * Substituto do framework corporativo: durante a chamada, o bundle da subclasse é o corrente do
 * MensagemUtil; o anterior volta ao fim.
 */
public abstract class InternacionalizacaoInterceptor {

	protected abstract LantevikResourceBundle getResourceBundle();

	@AroundInvoke
	public Object intercept(InvocationContext contexto) throws Exception {
		LantevikResourceBundle anterior = MensagemUtil.BUNDLE_CORRENTE.get();
		MensagemUtil.BUNDLE_CORRENTE.set(getResourceBundle());
		try {
			return contexto.proceed();
		} finally {
			MensagemUtil.BUNDLE_CORRENTE.set(anterior);
		}
	}
}
