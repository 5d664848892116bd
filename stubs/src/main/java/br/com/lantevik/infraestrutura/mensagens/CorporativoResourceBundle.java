package br.com.lantevik.infraestrutura.mensagens;

/**
 * Substituto do framework corporativo: os textos corporativos, sem pai.
 */
public final class CorporativoResourceBundle extends LantevikResourceBundle {

	private static final CorporativoResourceBundle BUNDLE = new CorporativoResourceBundle();

	private CorporativoResourceBundle() {
		super("corporativo.lantevik.properties", null);
	}

	public static CorporativoResourceBundle getInstance() {
		return BUNDLE;
	}
}
