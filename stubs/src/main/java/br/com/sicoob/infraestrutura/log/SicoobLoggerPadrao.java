package br.com.sicoob.infraestrutura.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Substituto do logger corporativo, sobre java.util.logging (um logger por classe).
 */
public final class SicoobLoggerPadrao implements ISicoobLogger {

	private final Logger logger;

	private SicoobLoggerPadrao(Class<?> classe) {
		this.logger = Logger.getLogger(classe.getName());
	}

	public static SicoobLoggerPadrao getInstance(Class<?> classe) {
		return new SicoobLoggerPadrao(classe);
	}

	public void debug(String mensagem) {
		this.logger.fine(mensagem);
	}

	public void info(String mensagem) {
		this.logger.info(mensagem);
	}

	public void erro(Throwable excecao, String mensagem) {
		this.logger.log(Level.SEVERE, mensagem, excecao);
	}
}
