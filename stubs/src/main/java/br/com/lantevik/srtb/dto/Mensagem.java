/*
 * Serializable bean that the tie reads with read_value; ClienteFrontOffice sets transaction,
 * channel, cooperative, institution, user, execution type and parametros, while TransacaoDelegate
 * uses localizacaoProcedimento and the parametros map, binding its values in key order; int fields
 * default to 0 when unset.
 */
package br.com.lantevik.srtb.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * Substituto do cliente do servidor transacional: a mensagem de uma transação.
 */
public class Mensagem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, Object> parametros;
	private int codigoCanal;
	private int codigoCooperativa;
	private Integer idInstituicao;
	private String idUsuario;
	private Integer idTransacao;
	private int codigoTipoProcedimento;
	private String localizacaoProcedimento;
	private Integer quantidadeMaximaConexaoAtiva;
	private Integer quantidadeMaximaConexaoInativa;
	private Integer quantidadeMinimaConexaoInativa;
	private Integer tempoMaximoEsperaConexaoEmMilisegundos;
	private String tipoExecucao;

	public Map<String, Object> getParametros() {
		return parametros;
	}

	public void setParametros(Map<String, Object> parametros) {
		this.parametros = parametros;
	}

	public int getCodigoCanal() {
		return codigoCanal;
	}

	public void setCodigoCanal(int codigoCanal) {
		this.codigoCanal = codigoCanal;
	}

	public int getCodigoCooperativa() {
		return codigoCooperativa;
	}

	public void setCodigoCooperativa(int codigoCooperativa) {
		this.codigoCooperativa = codigoCooperativa;
	}

	public Integer getIdInstituicao() {
		return idInstituicao;
	}

	public void setIdInstituicao(Integer idInstituicao) {
		this.idInstituicao = idInstituicao;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Integer getIdTransacao() {
		return idTransacao;
	}

	public void setIdTransacao(Integer idTransacao) {
		this.idTransacao = idTransacao;
	}

	public int getCodigoTipoProcedimento() {
		return codigoTipoProcedimento;
	}

	public void setCodigoTipoProcedimento(int codigoTipoProcedimento) {
		this.codigoTipoProcedimento = codigoTipoProcedimento;
	}

	public String getLocalizacaoProcedimento() {
		return localizacaoProcedimento;
	}

	public void setLocalizacaoProcedimento(String localizacaoProcedimento) {
		this.localizacaoProcedimento = localizacaoProcedimento;
	}

	public void setQuantidadeMaximaConexaoAtiva(Integer quantidadeMaximaConexaoAtiva) {
		this.quantidadeMaximaConexaoAtiva = quantidadeMaximaConexaoAtiva;
	}

	public void setQuantidadeMaximaConexaoInativa(Integer quantidadeMaximaConexaoInativa) {
		this.quantidadeMaximaConexaoInativa = quantidadeMaximaConexaoInativa;
	}

	public void setQuantidadeMinimaConexaoInativa(Integer quantidadeMinimaConexaoInativa) {
		this.quantidadeMinimaConexaoInativa = quantidadeMinimaConexaoInativa;
	}

	public void setTempoMaximoEsperaConexaoEmMilisegundos(Integer tempoMaximoEsperaConexaoEmMilisegundos) {
		this.tempoMaximoEsperaConexaoEmMilisegundos = tempoMaximoEsperaConexaoEmMilisegundos;
	}

	public String getTipoExecucao() {
		return tipoExecucao;
	}

	public void setTipoExecucao(String tipoExecucao) {
		this.tipoExecucao = tipoExecucao;
	}
}
