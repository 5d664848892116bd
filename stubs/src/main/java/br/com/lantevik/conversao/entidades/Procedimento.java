/*
 * Immutable holder filled by RecuperacaoTransacaoDelegate from catalogue keys nome, localizacao,
 * tipoProcedimento.
 */
package br.com.lantevik.conversao.entidades;

/**
 * Substituto do serviço de conversão: o procedimento de uma transação do catálogo.
 */
public class Procedimento {

	private final String nome;
	private final String localizacaoProcedimento;
	private final int codigoTipoProcedimento;

	public Procedimento(String nome, String localizacaoProcedimento, int codigoTipoProcedimento) {
		this.nome = nome;
		this.localizacaoProcedimento = localizacaoProcedimento;
		this.codigoTipoProcedimento = codigoTipoProcedimento;
	}

	public String getNome() {
		return nome;
	}

	public String getLocalizacaoProcedimento() {
		return localizacaoProcedimento;
	}

	public int getCodigoTipoProcedimento() {
		return codigoTipoProcedimento;
	}
}
