/*
 * Checks that the bundle from FrontOfficeResourceBundle.getInstance() resolves two keys to exact
 * texts; the second is the text FrontOfficeEJBTest expects when the channel is zero.
 */
package br.com.lantevik.frontoffice.infraestrutura.mensagens;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FrontOfficeResourceBundleTest {

	@Test
	public void leOsPropriosTextosEOsDoCorporativo() {
		FrontOfficeResourceBundle bundle = FrontOfficeResourceBundle.getInstance();
		assertEquals("Erro ao realizar a valida\u00e7\u00e3o da transa\u00e7\u00e3o.", bundle.getString("erro.realizar.validacao"));
		assertEquals("Canal da mensagem n\u00e3o informado.", bundle.getString("erro.atributo.canal"));
	}
}
