/*
 * Runs the stored procedure on a fresh JDBC connection per call. Example: parametros {b=2, a=1}
 * and P|url prepare {call P(?, ?)} bound 1 then 2; conteudoRetorno is the first row's first column
 * or null, and SQLException becomes ExcecaoTransacao.
 */
package br.com.lantevik.srtb.delegate;

import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Substituto do servidor transacional: chama o procedimento "NOME|url-jdbc" da mensagem nesse
 * banco, com os valores dos parâmetros na ordem das chaves.
 */
public final class TransacaoDelegate {

	private static final TransacaoDelegate INSTANCIA = new TransacaoDelegate();

	private TransacaoDelegate() {
	}

	public static TransacaoDelegate getInstance() {
		return INSTANCIA;
	}

	public RetornoMensagem executarTransacao(Mensagem mensagem) throws ExcecaoTransacao {
		InetAddress servidor = servidorLocal();
		String localizacao = mensagem.getLocalizacaoProcedimento();
		int separador = localizacao == null ? -1 : localizacao.indexOf('|');
		if (separador < 0) {
			throw new ExcecaoTransacao("Procedimento sem banco de dados: " + localizacao,
					servidor.getHostAddress(), servidor.getHostName());
		}
		List<Object> valores = new ArrayList<Object>(new TreeMap<String, Object>(mensagem.getParametros()).values());
		String chamada = "{call " + localizacao.substring(0, separador) + "("
				+ String.join(", ", Collections.nCopies(valores.size(), "?")) + ")}";
		try (Connection conexao = DriverManager.getConnection(localizacao.substring(separador + 1));
				CallableStatement comando = conexao.prepareCall(chamada)) {
			for (int i = 0; i < valores.size(); i++) {
				comando.setObject(i + 1, valores.get(i));
			}
			try (ResultSet resultado = comando.executeQuery()) {
				RetornoMensagem retorno = new RetornoMensagem();
				retorno.setSucesso(true);
				retorno.setCodRetorno(1);
				retorno.setConteudoRetorno(resultado.next() ? resultado.getObject(1) : null);
				retorno.setIpServidorTransacional(servidor.getHostAddress());
				retorno.setNomeServidorTransacional(servidor.getHostName());
				return retorno;
			}
		} catch (SQLException e) {
			throw new ExcecaoTransacao(e.getMessage(), servidor.getHostAddress(), servidor.getHostName());
		}
	}

	private static InetAddress servidorLocal() {
		try {
			return InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			return InetAddress.getLoopbackAddress();
		}
	}
}
