package br.com.lantevik.validacao.negocio.dto;

/**
 * Substituto do serviço de validação: o resultado da validação de uma transação.
 */
public class ResultadoValidacaoDto {

	private final boolean valido;
	private final String mensagem;
	private boolean pendente;

	public ResultadoValidacaoDto(boolean valido, String mensagem) {
		this.valido = valido;
		this.mensagem = mensagem;
	}

	public boolean isValido() {
		return valido;
	}

	public String getMensagem() {
		return mensagem;
	}

	public boolean isPendente() {
		return pendente;
	}

	public void setPendente(boolean pendente) {
		this.pendente = pendente;
	}
}
