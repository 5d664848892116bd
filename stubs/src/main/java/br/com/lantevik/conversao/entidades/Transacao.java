/*
 * Immutable holder of four Integer limits, which RecuperacaoTransacaoDelegate reads from the
 * catalogue keys maximoConexoesAtivas, maximoConexoesInativas, minimoConexoesInativas and
 * tempoMaximoEspera.
 */
package br.com.lantevik.conversao.entidades;

/**
 * Substituto do serviço de conversão: os limites de conexão de uma transação do catálogo.
 */
public class Transacao {

	private final Integer quantidadeMaximaConexaoAtiva;
	private final Integer quantidadeMaximaConexaoInativa;
	private final Integer quantidadeMinimaConexaoInativa;
	private final Integer tempoMaximoEsperaConexaoEmMilisegundos;

	public Transacao(Integer quantidadeMaximaConexaoAtiva, Integer quantidadeMaximaConexaoInativa,
			Integer quantidadeMinimaConexaoInativa, Integer tempoMaximoEsperaConexaoEmMilisegundos) {
		this.quantidadeMaximaConexaoAtiva = quantidadeMaximaConexaoAtiva;
		this.quantidadeMaximaConexaoInativa = quantidadeMaximaConexaoInativa;
		this.quantidadeMinimaConexaoInativa = quantidadeMinimaConexaoInativa;
		this.tempoMaximoEsperaConexaoEmMilisegundos = tempoMaximoEsperaConexaoEmMilisegundos;
	}

	public Integer getQuantidadeMaximaConexaoAtiva() {
		return quantidadeMaximaConexaoAtiva;
	}

	public Integer getQuantidadeMaximaConexaoInativa() {
		return quantidadeMaximaConexaoInativa;
	}

	public Integer getQuantidadeMinimaConexaoInativa() {
		return quantidadeMinimaConexaoInativa;
	}

	public Integer getTempoMaximoEsperaConexaoEmMilisegundos() {
		return tempoMaximoEsperaConexaoEmMilisegundos;
	}
}
