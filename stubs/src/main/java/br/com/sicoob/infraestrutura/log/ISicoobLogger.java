package br.com.sicoob.infraestrutura.log;

/**
 * Substituto do logger corporativo: só os métodos que o FrontOffice chama.
 */
public interface ISicoobLogger {

	void debug(String mensagem);

	void info(String mensagem);

	void erro(Throwable excecao, String mensagem);
}
