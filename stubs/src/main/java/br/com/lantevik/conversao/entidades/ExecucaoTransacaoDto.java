/*
 * Immutable holder, built by ConversaoMensagensDelegate.converter; toString omits the custom error
 * message.
 */
package br.com.lantevik.conversao.entidades;

/**
 * Substituto do serviço de conversão: a mensagem convertida, com o seu NSU.
 */
public class ExecucaoTransacaoDto {

	private final Long idNSU;
	private final Integer idTransacao;
	private final int codigoCanal;
	private final String tipoExecucao;
	private final String mensagemErroPersonalizada;

	public ExecucaoTransacaoDto(Long idNSU, Integer idTransacao, int codigoCanal, String tipoExecucao,
			String mensagemErroPersonalizada) {
		this.idNSU = idNSU;
		this.idTransacao = idTransacao;
		this.codigoCanal = codigoCanal;
		this.tipoExecucao = tipoExecucao;
		this.mensagemErroPersonalizada = mensagemErroPersonalizada;
	}

	public Long getIdNSU() {
		return idNSU;
	}

	public Integer getIdTransacao() {
		return idTransacao;
	}

	public int getCodigoCanal() {
		return codigoCanal;
	}

	public String getTipoExecucao() {
		return tipoExecucao;
	}

	public String getMensagemErroPersonalizada() {
		return mensagemErroPersonalizada;
	}

	@Override
	public String toString() {
		return "ExecucaoTransacaoDto[NSU=" + idNSU + ", transacao=" + idTransacao + ", canal=" + codigoCanal
				+ ", tipoExecucao=" + tipoExecucao + "]";
	}
}
