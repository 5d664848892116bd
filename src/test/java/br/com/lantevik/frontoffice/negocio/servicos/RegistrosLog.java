package br.com.lantevik.frontoffice.negocio.servicos;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Guarda as mensagens que um logger e os seus filhos registram, enquanto está ligado.
 */
public class RegistrosLog extends Handler {

	public final List<String> mensagens = new ArrayList<String>();

	private final Logger logger;

	public RegistrosLog(String nomeLogger) {
		this.logger = Logger.getLogger(nomeLogger);
		this.logger.addHandler(this);
	}

	public void publish(LogRecord registro) {
		mensagens.add(registro.getMessage());
	}

	public void flush() {
	}

	public void close() {
		logger.removeHandler(this);
	}
}
