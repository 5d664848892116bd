package br.com.lantevik.srtb.excecao;

/**
 * Substituto do cliente do servidor transacional: falha de uma transação, com o servidor onde
 * ocorreu.
 */
public class ExcecaoTransacao extends Exception {

	private static final long serialVersionUID = 1L;

	private final String ipServidor;

	private final String nomeServidor;

	public ExcecaoTransacao(String mensagem, String ipServidor, String nomeServidor) {
		super(mensagem);
		this.ipServidor = ipServidor;
		this.nomeServidor = nomeServidor;
	}

	public String getIpServidor() {
		return ipServidor;
	}

	public String getNomeServidor() {
		return nomeServidor;
	}
}
