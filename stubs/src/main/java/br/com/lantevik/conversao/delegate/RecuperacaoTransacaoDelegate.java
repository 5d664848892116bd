package br.com.lantevik.conversao.delegate;

import br.com.lantevik.conversao.entidades.Procedimento;
import br.com.lantevik.conversao.entidades.Transacao;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Substituto do serviço de conversão: lê as transações do catálogo transacoes.properties, onde
 * cada chave começa pelo id da transação ("1.nome").
 */
public final class RecuperacaoTransacaoDelegate {

	private static final RecuperacaoTransacaoDelegate INSTANCIA = new RecuperacaoTransacaoDelegate();

	private final Properties catalogo = new Properties();

	private RecuperacaoTransacaoDelegate() {
		try (InputStream entrada = RecuperacaoTransacaoDelegate.class.getClassLoader()
				.getResourceAsStream("transacoes.properties")) {
			this.catalogo.load(entrada);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static RecuperacaoTransacaoDelegate getInstance() {
		return INSTANCIA;
	}

	/**
	 * O valor da chave no catálogo para a transação, ou null.
	 */
	public String getPropriedade(Integer idTransacao, String chave) {
		return this.catalogo.getProperty(idTransacao + "." + chave);
	}

	/**
	 * Null para uma transação fora do catálogo.
	 */
	public Transacao recuperar(Integer idTransacao) {
		if (getPropriedade(idTransacao, "nome") == null) {
			return null;
		}
		return new Transacao(inteiro(idTransacao, "maximoConexoesAtivas"), inteiro(idTransacao, "maximoConexoesInativas"),
				inteiro(idTransacao, "minimoConexoesInativas"), inteiro(idTransacao, "tempoMaximoEspera"));
	}

	public Procedimento recuperarProcedimentoTransacao(Integer idTransacao) {
		String nome = getPropriedade(idTransacao, "nome");
		if (nome == null) {
			return null;
		}
		return new Procedimento(nome, getPropriedade(idTransacao, "localizacao"), inteiro(idTransacao, "tipoProcedimento"));
	}

	private Integer inteiro(Integer idTransacao, String chave) {
		return Integer.valueOf(getPropriedade(idTransacao, chave));
	}
}
