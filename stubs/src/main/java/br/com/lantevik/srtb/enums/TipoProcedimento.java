package br.com.lantevik.srtb.enums;

/**
 * Substituto do cliente do servidor transacional: tipos de procedimento.
 */
public enum TipoProcedimento {
	STORED_PROCEDURE(1);

	private final int codigoTipoProcedimento;

	TipoProcedimento(int codigoTipoProcedimento) {
		this.codigoTipoProcedimento = codigoTipoProcedimento;
	}

	public int getCodigoTipoProcedimento() {
		return codigoTipoProcedimento;
	}
}
