/*
 * Command-line client: reads the IOR file, narrows it to FrontOfficeRemote, then checks
 * availability or builds a Mensagem from the arguments, calls executarTransacao and prints each
 * reply field; ExcecaoTransacao is printed, and the ORB is destroyed on every exit.
 */
package br.com.lantevik.frontoffice.iiop;

import br.com.lantevik.frontoffice.negocio.servicos.interfaces.FrontOfficeRemote;
import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

/**
 * Substituto de um cliente remoto do FrontOffice, pela IOR que o ServidorFrontOffice escreveu. Uso:
 * ClienteFrontOffice arquivo-ior disponibilidade
 * ClienteFrontOffice arquivo-ior transacao canal cooperativa instituicao usuario VALIDACAO|EXECUCAO [codigo=valor ...]
 */
public final class ClienteFrontOffice {

	private ClienteFrontOffice() {
	}

	public static void main(String[] argumentos) throws Exception {
		ORB orb = ORB.init(new String[0], null);
		try {
			FrontOfficeRemote frontOffice = conectar(orb, argumentos[0]);
			System.out.println("Stub: " + frontOffice.getClass().getName());
			if ("disponibilidade".equals(argumentos[1])) {
				frontOffice.verificarDisponibilidade();
				System.out.println("FrontOffice dispon\u00edvel");
				return;
			}
			Mensagem mensagem = new Mensagem();
			mensagem.setIdTransacao(Integer.valueOf(argumentos[1]));
			mensagem.setCodigoCanal(Integer.parseInt(argumentos[2]));
			mensagem.setCodigoCooperativa(Integer.parseInt(argumentos[3]));
			mensagem.setIdInstituicao(Integer.valueOf(argumentos[4]));
			mensagem.setIdUsuario(argumentos[5]);
			mensagem.setTipoExecucao(argumentos[6]);
			Map<String, Object> parametros = new HashMap<String, Object>();
			for (int i = 7; i < argumentos.length; i++) {
				String[] parametro = argumentos[i].split("=", 2);
				// Values like 42 or -7 become Integer; others stay String.
				parametros.put(parametro[0], parametro[1].matches("-?\\d+") ? Integer.valueOf(parametro[1]) : parametro[1]);
			}
			mensagem.setParametros(parametros);
			RetornoMensagem retorno = frontOffice.executarTransacao(mensagem);
			System.out.println("sucesso=" + retorno.isSucesso() + " codRetorno=" + retorno.getCodRetorno()
					+ " tipoErro=" + retorno.getTipoErro());
			System.out.println("mensagem=" + retorno.getMensagem());
			System.out.println("conteudoRetorno=" + retorno.getConteudoRetorno());
			System.out.println("parametrosRetorno=" + retorno.getParametrosRetorno());
			System.out.println("servidorValidacional=" + retorno.getIpServidorValidacional() + " "
					+ retorno.getNomeServidorValidacional());
			System.out.println("servidorTransacional=" + retorno.getIpServidorTransacional() + " "
					+ retorno.getNomeServidorTransacional());
			System.out.println("detalheErro=" + retorno.getDetalheErro());
		} catch (ExcecaoTransacao excecao) {
			System.out.println("ExcecaoTransacao: " + excecao.getMessage());
		} finally {
			orb.destroy();
		}
	}

	/**
	 * A IOR do arquivo, estreitada para a visão remota: o ORB devolve o _FrontOfficeRemote_Stub.
	 */
	public static FrontOfficeRemote conectar(ORB orb, String arquivoIor) throws Exception {
		String ior = new String(Files.readAllBytes(Paths.get(arquivoIor)), StandardCharsets.US_ASCII);
		return (FrontOfficeRemote) PortableRemoteObject.narrow(orb.string_to_object(ior), FrontOfficeRemote.class);
	}
}
