package br.com.lantevik.util;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Substituto do framework corporativo: utilitários de texto.
 */
public final class StringUtil {

	private static final Pattern VARIAVEL = Pattern.compile("\\$\\{([^}]*)\\}");

	private StringUtil() {
	}

	/**
	 * Cada ${NOME} vira o valor da variável de ambiente NOME, ou "" quando ela não existe.
	 */
	public static String substituirVariaveisAmbiente(String texto) {
		return VARIAVEL.matcher(texto).replaceAll(
				variavel -> Matcher.quoteReplacement(Objects.toString(System.getenv(variavel.group(1)), "")));
	}
}
