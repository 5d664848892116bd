package br.com.lantevik.util;

import br.com.lantevik.infraestrutura.mensagens.CorporativoResourceBundle;
import br.com.lantevik.infraestrutura.mensagens.LantevikResourceBundle;

/**
 * Substituto do framework corporativo: lê os textos do bundle corrente da thread, ou do
 * corporativo quando não há um.
 */
public final class MensagemUtil {

	/**
	 * Posto pelo InternacionalizacaoInterceptor durante a chamada.
	 */
	public static final ThreadLocal<LantevikResourceBundle> BUNDLE_CORRENTE = new ThreadLocal<LantevikResourceBundle>();

	private MensagemUtil() {
	}

	public static String getString(String chave) {
		LantevikResourceBundle bundle = BUNDLE_CORRENTE.get();
		return (bundle != null ? bundle : CorporativoResourceBundle.getInstance()).getString(chave);
	}
}
