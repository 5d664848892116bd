/*
 * Runs FrontOfficeEJB in an embeddable EJB container that is shared by the whole class and looked
 * up through its portable JNDI names. Here the messages leave the procedure location empty, and
 * the tests check that the catalogue's value is written into them. The same message helper as
 * FrontOfficePOJOTest is reused. The IIOP test serves the remote view through ServidorFrontOffice
 * and reaches it with ClienteFrontOffice on a separate client ORB.
 */
package br.com.lantevik.frontoffice.negocio.servicos.ejb;

import static br.com.lantevik.frontoffice.negocio.servicos.FrontOfficePOJOTest.mensagem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.lantevik.frontoffice.iiop.ClienteFrontOffice;
import br.com.lantevik.frontoffice.iiop.ServidorFrontOffice;
import br.com.lantevik.frontoffice.negocio.servicos.FrontOffice;
import br.com.lantevik.frontoffice.negocio.servicos.RegistrosLog;
import br.com.lantevik.frontoffice.negocio.servicos.interfaces.FrontOfficeLocal;
import br.com.lantevik.frontoffice.negocio.servicos.interfaces.FrontOfficeRemote;
import br.com.lantevik.frontoffice.negocio.servicos.interfaces._FrontOfficeRemote_Stub;
import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;

import java.io.File;
import java.util.Arrays;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

/**
 * O FrontOfficeEJB no contêiner e por RMI-IIOP: a mensagem não diz onde está o procedimento; o
 * catálogo diz.
 */
public class FrontOfficeEJBTest {

	/**
	 * Created once before the first test and closed after the last, so every test uses the same
	 * deployed bean.
	 */
	private static EJBContainer conteiner;

	@BeforeClass
	public static void iniciar() {
		conteiner = EJBContainer.createEJBContainer();
	}

	@AfterClass
	public static void parar() {
		conteiner.close();
	}

	private static Object visao(Class<?> interfaceVisao) throws Exception {
		// The name follows java:global/<module>/<bean>!<view interface>, which selects the local
		// or remote view by its interface name.
		return conteiner.getContext().lookup("java:global/frontoffice/FrontOfficeEJB!" + interfaceVisao.getName());
	}

	@Test
	public void executaComOProcedimentoDoCatalogo() throws Exception {
		FrontOffice frontOffice = (FrontOfficeLocal) visao(FrontOfficeLocal.class);
		Mensagem mensagem = mensagem(1, 1, "EXECUCAO", 7, 5);
		// Attached only around the call, so it collects just the completion line this execution
		// logs.
		RegistrosLog finalizacao = new RegistrosLog("br.com.sicoob.frontoffice");
		RetornoMensagem retorno = frontOffice.executarTransacao(mensagem);
		finalizacao.close();

		assertEquals(12, retorno.getConteudoRetorno());
		// The local view shares the caller's Mensagem object, so the location and type code the
		// bean takes from the catalogue can be read back here.
		assertEquals("SOMAR|jdbc:h2:mem:srtb;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:srtb.sql'",
				mensagem.getLocalizacaoProcedimento());
		assertEquals(1, mensagem.getCodigoTipoProcedimento());
		// Exactly one line is expected, carrying the same NSU as return parameter 00261 and return
		// code 1.
		assertEquals(Arrays.asList("Transa\u00e7\u00e3o finalizada: NSU " + retorno.getParametrosRetorno().get("00261")
				+ ", c\u00f3digo 1"), finalizacao.mensagens);
		frontOffice.verificarDisponibilidade();
	}

	@Test
	public void canalZeroETransacaoDesconhecida() throws Exception {
		FrontOffice frontOffice = (FrontOfficeLocal) visao(FrontOfficeLocal.class);
		// Channel 0 is returned as a validation error instead of being executed.
		RetornoMensagem retorno = frontOffice.executarTransacao(mensagem(1, 0, "EXECUCAO", 7, 5));
		assertEquals(RetornoMensagem.ERRO_VALIDACAO, retorno.getTipoErro());
		assertEquals("Canal da mensagem n\u00e3o informado.", retorno.getMensagem());
		assertDesconhecida(frontOffice);
	}

	@Test
	public void atendeClienteRemotoPorIIOP() throws Exception {
		// The server writes its IOR to this file and the client reads it back; the file is removed
		// when the JVM exits.
		File ior = File.createTempFile("frontoffice", ".ior");
		ior.deleteOnExit();
		ORB servidor = ServidorFrontOffice.servir((FrontOfficeRemote) visao(FrontOfficeRemote.class), "0", ior.getPath());
		// A separate client ORB makes the call travel through the IOR rather than reach the bean
		// directly.
		ORB cliente = ORB.init(new String[0], null);
		try {
			FrontOfficeRemote frontOffice = ClienteFrontOffice.conectar(cliente, ior.getPath());
			// Proves that narrowing produced the RMI-IIOP stub class, so the calls below really
			// cross the ORB.
			assertEquals(_FrontOfficeRemote_Stub.class, frontOffice.getClass());
			assertEquals(12, frontOffice.executarTransacao(mensagem(1, 1, "EXECUCAO", 7, 5)).getConteudoRetorno());
			assertDesconhecida(frontOffice);
			frontOffice.verificarDisponibilidade();
		} finally {
			// Both ORBs are destroyed even when an assertion fails, so later tests do not inherit
			// them.
			cliente.destroy();
			servidor.destroy();
		}
	}

	/**
	 * The unknown transaction 99 must reach the caller as a thrown ExcecaoTransacao with the id in
	 * its message. The same check runs on the local view and through IIOP.
	 */
	private static void assertDesconhecida(FrontOffice frontOffice) {
		try {
			frontOffice.executarTransacao(mensagem(99, 1, "EXECUCAO", 7, 5));
			fail();
		} catch (ExcecaoTransacao esperada) {
			assertEquals("Transa\u00e7\u00e3o n\u00e3o cadastrada: 99", esperada.getMessage());
		}
	}
}
