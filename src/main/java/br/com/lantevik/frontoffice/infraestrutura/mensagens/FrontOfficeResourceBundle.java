/*
 * Provides the front office message bundle. Its messages come from
 * frontoffice.lantevik.properties, and the corporate bundle is passed to the superclass alongside
 * it.
 */
package br.com.lantevik.frontoffice.infraestrutura.mensagens;

import br.com.lantevik.infraestrutura.mensagens.LantevikResourceBundle;
import br.com.lantevik.infraestrutura.mensagens.CorporativoResourceBundle;

/**
 * Messages are read from frontoffice.lantevik.properties, and the corporate bundle instance is
 * handed to the superclass.
 */
public final class FrontOfficeResourceBundle extends LantevikResourceBundle {

	public static final String FRONTOFFICE_LANTEVIK_PROPERTIES = "frontoffice.lantevik.properties";
	private static FrontOfficeResourceBundle bundle;

	protected FrontOfficeResourceBundle() {
		super(FRONTOFFICE_LANTEVIK_PROPERTIES, CorporativoResourceBundle.getInstance());
	}

	/**
	 * The first call creates the bundle. Every later call returns that same instance.
	 */
	public static FrontOfficeResourceBundle getInstance() {
		if (FrontOfficeResourceBundle.bundle == null) {
			FrontOfficeResourceBundle.bundle = new FrontOfficeResourceBundle();
		}
		return FrontOfficeResourceBundle.bundle;
	}
}
