package br.com.lantevik.frontoffice.negocio.servicos.interfaces;

import br.com.lantevik.frontoffice.negocio.servicos.FrontOffice;

/**
 * Visão local do FrontOffice.
 */
public interface FrontOfficeLocal extends FrontOffice {
}
