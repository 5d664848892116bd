package br.com.lantevik.frontoffice.iiop;

import br.com.lantevik.frontoffice.negocio.servicos.interfaces.FrontOfficeRemote;
import br.com.lantevik.frontoffice.negocio.servicos.interfaces._FrontOfficeRemote_Tie;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;

import org.omg.CORBA.ORB;

/**
 * Substituto do servidor de aplicação: inicia o contêiner e serve a visão remota do FrontOffice
 * por RMI-IIOP no loopback. Uso: ServidorFrontOffice porta arquivo-ior
 */
public final class ServidorFrontOffice {

	private ServidorFrontOffice() {
	}

	public static void main(String[] argumentos) throws Exception {
		EJBContainer conteiner = EJBContainer.createEJBContainer();
		FrontOfficeRemote frontOffice = (FrontOfficeRemote) conteiner.getContext()
				.lookup("java:global/frontoffice/FrontOfficeEJB!" + FrontOfficeRemote.class.getName());
		servir(frontOffice, argumentos[0], argumentos[1]).run();
	}

	/**
	 * Liga o tie da visão remota a um ORB novo em 127.0.0.1:porta e escreve a sua IOR no arquivo.
	 */
	public static ORB servir(FrontOfficeRemote frontOffice, String porta, String arquivoIor) throws Exception {
		Properties propriedades = new Properties();
		propriedades.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		propriedades.setProperty("com.sun.corba.ee.ORBServerPort", porta);
		ORB orb = ORB.init(new String[0], propriedades);
		_FrontOfficeRemote_Tie tie = new _FrontOfficeRemote_Tie(frontOffice);
		tie.orb(orb);
		Files.write(Paths.get(arquivoIor), orb.object_to_string(tie).getBytes(StandardCharsets.US_ASCII));
		System.out.println("FrontOffice servindo em 127.0.0.1:" + porta + ", IOR em " + arquivoIor);
		return orb;
	}
}
