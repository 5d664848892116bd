/*
 * Serializable reply bean; parametrosRetorno starts as an empty HashMap so it prints as {} unless
 * replaced, tipoErro stays null until set, and TransacaoDelegate fills only sucesso, codRetorno 1,
 * conteudoRetorno and the transactional server fields.
 */
package br.com.lantevik.srtb.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Substituto do cliente do servidor transacional: a resposta de uma transação.
 */
public class RetornoMensagem implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final Integer ERRO_VALIDACAO = 1;
	public static final Integer ERRO_NEGOCIO = 2;
	public static final Integer ERRO_EXECUCAO = 3;

	private boolean sucesso;
	private int codRetorno;
	private Integer tipoErro;
	private String mensagem;
	private String detalheErro;
	private Object conteudoRetorno;
	private Map<String, Object> parametrosRetorno = new HashMap<String, Object>();
	private String ipServidorValidacional;
	private String nomeServidorValidacional;
	private String ipServidorTransacional;
	private String nomeServidorTransacional;

	public boolean isSucesso() {
		return sucesso;
	}

	public void setSucesso(boolean sucesso) {
		this.sucesso = sucesso;
	}

	public int getCodRetorno() {
		return codRetorno;
	}

	public void setCodRetorno(int codRetorno) {
		this.codRetorno = codRetorno;
	}

	public Integer getTipoErro() {
		return tipoErro;
	}

	public void setTipoErro(Integer tipoErro) {
		this.tipoErro = tipoErro;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public String getDetalheErro() {
		return detalheErro;
	}

	public void setDetalheErro(String detalheErro) {
		this.detalheErro = detalheErro;
	}

	public Object getConteudoRetorno() {
		return conteudoRetorno;
	}

	public void setConteudoRetorno(Object conteudoRetorno) {
		this.conteudoRetorno = conteudoRetorno;
	}

	public Map<String, Object> getParametrosRetorno() {
		return parametrosRetorno;
	}

	public void setParametrosRetorno(Map<String, Object> parametrosRetorno) {
		this.parametrosRetorno = parametrosRetorno;
	}

	public String getIpServidorValidacional() {
		return ipServidorValidacional;
	}

	public void setIpServidorValidacional(String ipServidorValidacional) {
		this.ipServidorValidacional = ipServidorValidacional;
	}

	public String getNomeServidorValidacional() {
		return nomeServidorValidacional;
	}

	public void setNomeServidorValidacional(String nomeServidorValidacional) {
		this.nomeServidorValidacional = nomeServidorValidacional;
	}

	public String getIpServidorTransacional() {
		return ipServidorTransacional;
	}

	public void setIpServidorTransacional(String ipServidorTransacional) {
		this.ipServidorTransacional = ipServidorTransacional;
	}

	public String getNomeServidorTransacional() {
		return nomeServidorTransacional;
	}

	public void setNomeServidorTransacional(String nomeServidorTransacional) {
		this.nomeServidorTransacional = nomeServidorTransacional;
	}
}
