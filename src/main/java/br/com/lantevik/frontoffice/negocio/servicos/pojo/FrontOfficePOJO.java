/*
 * Implements FrontOffice for in-process callers by passing each transaction message straight to
 * the shared business-object singleton, and answers availability checks with a debug log only.
 */
package br.com.lantevik.frontoffice.negocio.servicos.pojo;

import br.com.lantevik.frontoffice.negocio.dominio.ExecucaoTransacaoBusinessObject;
import br.com.lantevik.frontoffice.negocio.servicos.FrontOffice;
import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;
import br.com.sicoob.infraestrutura.log.SicoobLoggerPadrao;

/**
 * Implementação do FrontOffice para ser utilizada dentro em outros aplicativos Java.
 * 
 */
public class FrontOfficePOJO implements FrontOffice
{
    /**
     * One logger is shared by every instance and is keyed to this class rather than to any
     * subclass.
     */
    private static final SicoobLoggerPadrao LOG = SicoobLoggerPadrao.getInstance(FrontOfficePOJO.class);

    /**
     * {@inheritDoc}
     * 
     * @see FrontOffice#executarTransacao(Mensagem)
     */
    public RetornoMensagem executarTransacao(Mensagem mensagem) throws ExcecaoTransacao
    {
        // Any ExcecaoTransacao raised by the business object reaches the caller uncaught.
        return ExecucaoTransacaoBusinessObject.getInstance().executarTransacao(mensagem);
    }

    /**
     * {@inheritDoc}
     * 
     * @see FrontOffice#verificarDisponibilidade()
     */
    public void verificarDisponibilidade()
    {
        // Nothing here throws, so the check always succeeds; getClass() logs the runtime class, so
        // a subclass reports its own name.
        LOG.debug("Verificando disponibilidade do serviço: " + getClass().getSimpleName());
    }
}
