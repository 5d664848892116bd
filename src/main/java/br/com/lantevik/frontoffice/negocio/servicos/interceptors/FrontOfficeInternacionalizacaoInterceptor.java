/*
 * Applies the inherited internationalization interception to front office beans, supplying the
 * front office resource bundle to the base class.
 */
package br.com.lantevik.frontoffice.negocio.servicos.interceptors;

import br.com.lantevik.frontoffice.infraestrutura.mensagens.FrontOfficeResourceBundle;
import br.com.lantevik.infraestrutura.mensagens.LantevikResourceBundle;
import br.com.lantevik.negocio.servicos.interceptors.InternacionalizacaoInterceptor;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

public class FrontOfficeInternacionalizacaoInterceptor extends InternacionalizacaoInterceptor {

    /**
     * Returns the front office bundle singleton, the only front office specific behaviour in this
     * interceptor.
     */
    protected LantevikResourceBundle getResourceBundle() {
        return FrontOfficeResourceBundle.getInstance();
    }

    @Override
    @AroundInvoke
    public Object intercept(InvocationContext contexto) throws Exception {
        return super.intercept(contexto);
    }
}
