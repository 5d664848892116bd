package br.com.lantevik.infraestrutura.mensagens;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Substituto do framework corporativo: textos de um arquivo .properties do classpath; a chave
 * que falta é procurada no pai e, sem pai, volta como a própria chave.
 */
public class LantevikResourceBundle {

	private final Properties textos = new Properties();

	private final LantevikResourceBundle pai;

	protected LantevikResourceBundle(String arquivo, LantevikResourceBundle pai) {
		this.pai = pai;
		try (InputStream entrada = LantevikResourceBundle.class.getClassLoader().getResourceAsStream(arquivo)) {
			this.textos.load(entrada);
		} catch (IOException e) {
			throw new IllegalStateException(arquivo, e);
		}
	}

	public String getString(String chave) {
		String texto = this.textos.getProperty(chave);
		if (texto == null) {
			texto = this.pai != null ? this.pai.getString(chave) : chave;
		}
		return texto;
	}
}
