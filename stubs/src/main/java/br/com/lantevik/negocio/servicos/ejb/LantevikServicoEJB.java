/*
 * Availability check just logs the subclass's simple name.
 */
package br.com.lantevik.negocio.servicos.ejb;

import br.com.lantevik.negocio.servicos.LantevikServico;
import br.com.sicoob.infraestrutura.log.SicoobLoggerPadrao;

/**
 * Substituto do framework corporativo: base dos EJBs de serviço.
 */
public abstract class LantevikServicoEJB implements LantevikServico {

	private static final SicoobLoggerPadrao LOG = SicoobLoggerPadrao.getInstance(LantevikServicoEJB.class);

	public void verificarDisponibilidade() {
		LOG.debug("Verificando disponibilidade do servi\u00e7o: " + getClass().getSimpleName());
	}
}
