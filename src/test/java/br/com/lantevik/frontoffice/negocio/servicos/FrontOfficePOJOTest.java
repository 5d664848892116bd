/*
 * Drives FrontOfficePOJO directly with messages that carry their own procedure location, a
 * procedure name joined by '|' to the JDBC URL of an in-memory H2 database. Each test builds a
 * message with mensagem, runs it through executar and checks the RetornoMensagem fields. It then
 * compares the audit lines that RegistrosLog collects from the audit logger. A fresh RegistrosLog
 * is attached before each test and detached after it, so each test sees only its own lines.
 */
package br.com.lantevik.frontoffice.negocio.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.lantevik.frontoffice.negocio.servicos.pojo.FrontOfficePOJO;
import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * O FrontOffice usado dentro de outro programa: a mensagem já diz onde está o procedimento.
 */
public class FrontOfficePOJOTest {

	/**
	 * The part after the '|' is the JDBC URL: with H2, DB_CLOSE_DELAY=-1 keeps the in-memory
	 * database alive after its last connection closes, and INIT runs srtb.sql when a connection
	 * opens.
	 */
	private static final String BANCO = "|jdbc:h2:mem:srtb;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:srtb.sql'";

	private RegistrosLog registros;

	/**
	 * JUnit 4 makes a new test instance for each test method, so each test gets its own
	 * FrontOfficePOJO.
	 */
	private final FrontOffice frontOffice = new FrontOfficePOJO();

	@Before
	public void coletarAuditoria() {
		// Listens on the package logger so that assertAuditoria can compare the audit lines logged
		// during the test.
		registros = new RegistrosLog("br.com.lantevik.auditoria");
	}

	@After
	public void soltarAuditoria() {
		// The named logger is shared across tests, so without removal each earlier test's handler
		// would stay attached and keep collecting lines.
		registros.close();
	}

	/**
	 * Public and static because FrontOfficeEJBTest reuses it. Values become parameters keyed by
	 * position, so 7, 5 gives {"00001"=7, "00002"=5}. Cooperative, institution and user are fixed
	 * valid values; a test clears the user to reach that check.
	 */
	public static Mensagem mensagem(int transacao, int canal, String tipoExecucao, Object... valores) {
		Mensagem mensagem = new Mensagem();
		Map<String, Object> parametros = new HashMap<String, Object>();
		for (int i = 0; i < valores.length; i++) {
			parametros.put("0000" + (i + 1), valores[i]);
		}
		mensagem.setParametros(parametros);
		mensagem.setIdTransacao(transacao);
		mensagem.setCodigoCanal(canal);
		mensagem.setCodigoCooperativa(3001);
		mensagem.setIdInstituicao(1);
		mensagem.setIdUsuario("operador");
		mensagem.setTipoExecucao(tipoExecucao);
		return mensagem;
	}

	private RetornoMensagem executar(int transacao, int canal, String tipoExecucao, String procedimento, Object... valores)
			throws ExcecaoTransacao {
		// The type code and location set below are the same values that FrontOfficeEJBTest shows
		// the catalogue filling in for the EJB.
		Mensagem mensagem = mensagem(transacao, canal, tipoExecucao, valores);
		mensagem.setCodigoTipoProcedimento(1);
		// With "SOMAR" the location becomes "SOMAR|jdbc:h2:...", which is the name, then the
		// separator, then the URL.
		mensagem.setLocalizacaoProcedimento(procedimento + BANCO);
		return frontOffice.executarTransacao(mensagem);
	}

	/**
	 * Expects one line per event, in order, each of the form "Auditoria NSU <n>: EVENT", where n
	 * is read from return parameter 00261. Extra or missing lines fail the assertEquals.
	 */
	private void assertAuditoria(RetornoMensagem retorno, String... eventos) {
		List<String> esperado = new ArrayList<String>();
		for (String evento : eventos) {
			esperado.add("Auditoria NSU " + retorno.getParametrosRetorno().get("00261") + ": " + evento);
		}
		List<String> registrado = new ArrayList<String>();
		for (String linha : registros.mensagens) {
			// FIM, ERRO and PENDENTE lines end with " codRetorno=... mensagem=...", and this
			// suffix is cut to the end of the line so that only the events are compared.
			registrado.add(linha.replaceAll(" codRetorno=.*", ""));
		}
		assertEquals(esperado, registrado);
	}

	@Test
	public void executaTransacaoNoServidorTransacional() throws Exception {
		// Transaction 1 on channel 1 calls SOMAR with 7 and 5, so the first result column should
		// be 12.
		RetornoMensagem retorno = executar(1, 1, "EXECUCAO", "SOMAR", 7, 5);

		assertTrue(retorno.isSucesso());
		assertEquals(12, retorno.getConteudoRetorno());
		InetAddress servidor = InetAddress.getLocalHost();
		// The transactional IP and the validation host name both equal the local host because
		// every step runs in this JVM.
		assertEquals(servidor.getHostAddress(), retorno.getIpServidorTransacional());
		assertEquals(servidor.getHostName(), retorno.getNomeServidorValidacional());
		assertAuditoria(retorno, "INICIO", "FIM");
	}

	@Test
	public void validacaoApenasNaoExecuta() throws Exception {
		// The procedure "INEXISTENTE" would fail if it were called. Success with code 1 and no
		// transactional IP shows that VALIDACAO mode stops before execution.
		RetornoMensagem retorno = executar(1, 1, "VALIDACAO", "INEXISTENTE", 7, 5);

		assertTrue(retorno.isSucesso());
		assertEquals(1, retorno.getCodRetorno());
		assertEquals(null, retorno.getIpServidorTransacional());
		assertEquals(InetAddress.getLocalHost().getHostAddress(), retorno.getIpServidorValidacional());
		assertAuditoria(retorno, "INICIO", "FIM_VALIDACAO", "FIM");
	}

	@Test
	public void erroDeExecucaoTrazMensagemPersonalizada() throws Exception {
		// DIVIDIR 7 by 0 fails in the database. The expected text is transaction 2's personalised
		// message rather than the SQL error, the same text is copied into return parameter 00063,
		// and the error detail still names ExcecaoTransacao.
		RetornoMensagem retorno = executar(2, 1, "EXECUCAO", "DIVIDIR", 7, 0);

		assertFalse(retorno.isSucesso());
		assertEquals(RetornoMensagem.ERRO_EXECUCAO, retorno.getTipoErro());
		assertEquals("N\u00e3o foi poss\u00edvel dividir: divisor zero.", retorno.getMensagem());
		assertEquals(retorno.getMensagem(), retorno.getParametrosRetorno().get("00063"));
		assertTrue(retorno.getDetalheErro().contains("ExcecaoTransacao"));
		assertEquals(InetAddress.getLocalHost().getHostName(), retorno.getNomeServidorTransacional());
		assertAuditoria(retorno, "INICIO", "ERRO");
	}

	@Test
	public void validacaoPendenteOuRecusada() throws Exception {
		// Transaction 3 comes back with code 225, not as a success, and its audit ends with
		// PENDENTE instead of FIM.
		RetornoMensagem pendente = executar(3, 1, "EXECUCAO", "SOMAR", 7, 5);
		assertEquals(225, pendente.getCodRetorno());
		assertFalse(pendente.isSucesso());
		assertAuditoria(pendente, "INICIO", "PENDENTE");

		// Cleared so that the second call's audit lines are compared alone.
		registros.mensagens.clear();
		// Channel 3 is refused as a validation error whose message names the channel, and this is
		// audited as ERRO.
		RetornoMensagem recusada = executar(1, 3, "EXECUCAO", "SOMAR", 7, 5);
		assertEquals(RetornoMensagem.ERRO_VALIDACAO, recusada.getTipoErro());
		assertTrue(recusada.getMensagem(), recusada.getMensagem().contains("Canal 3"));
		assertAuditoria(recusada, "INICIO", "ERRO");
	}

	@Test
	public void mensagemIncompletaOuDesconhecida() throws Exception {
		// No values gives an empty parameter map, which is rejected as a validation error. The
		// response has no 00261, so no NSU was assigned.
		RetornoMensagem retorno = executar(1, 1, "EXECUCAO", "SOMAR");

		assertEquals(RetornoMensagem.ERRO_VALIDACAO, retorno.getTipoErro());
		assertEquals("Par\u00e2metros da mensagem n\u00e3o informados.", retorno.getMensagem());
		assertFalse(retorno.getParametrosRetorno().containsKey("00261"));
		Mensagem semUsuario = mensagem(1, 1, "EXECUCAO", 7, 5);
		semUsuario.setIdUsuario(null);
		assertEquals("Usu\u00e1rio da mensagem n\u00e3o informado.", frontOffice.executarTransacao(semUsuario).getMensagem());
		// Both rejected messages, the empty one and the one without a user, left no audit lines.
		assertTrue(registros.mensagens.isEmpty());
		try {
			// An id that is not in the catalogue is thrown as ExcecaoTransacao rather than
			// returned as an error, and it is thrown before anything is audited.
			executar(99, 1, "EXECUCAO", "SOMAR", 7, 5);
			throw new AssertionError("ExcecaoTransacao esperada");
		} catch (ExcecaoTransacao esperada) {
			assertTrue(registros.mensagens.isEmpty());
		}
	}
}
