package br.com.lantevik.frontoffice.negocio.servicos.interfaces;

import br.com.lantevik.frontoffice.negocio.servicos.FrontOffice;

/**
 * Visão remota do FrontOffice; o stub RMI-IIOP acrescenta java.rmi.Remote.
 */
public interface FrontOfficeRemote extends FrontOffice {
}
