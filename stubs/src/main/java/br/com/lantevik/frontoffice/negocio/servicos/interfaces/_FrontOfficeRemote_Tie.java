package br.com.lantevik.frontoffice.negocio.servicos.interfaces;

import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;

import java.rmi.Remote;

import javax.rmi.CORBA.Tie;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.ObjectImpl;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Substituto do servidor de aplicação: o tie RMI-IIOP que ele geraria para a visão remota ao
 * implantar o EJB. Lê cada chamada do ORB, como o _FrontOfficeRemote_Stub a escreve, e a repassa
 * à visão remota do contêiner.
 */
public class _FrontOfficeRemote_Tie extends ObjectImpl implements Tie, FrontOfficeRemote, Remote {

	private final FrontOfficeRemote alvo;

	public _FrontOfficeRemote_Tie(FrontOfficeRemote alvo) {
		this.alvo = alvo;
	}

	public String[] _ids() {
		return new _FrontOfficeRemote_Stub()._ids();
	}

	public OutputStream _invoke(String metodo, InputStream entrada, ResponseHandler resposta) throws SystemException {
		try {
			if ("executarTransacao".equals(metodo)) {
				Mensagem mensagem = (Mensagem) ((org.omg.CORBA_2_3.portable.InputStream) entrada).read_value(Mensagem.class);
				try {
					RetornoMensagem retorno = executarTransacao(mensagem);
					OutputStream saida = (OutputStream) resposta.createReply();
					saida.write_value(retorno, RetornoMensagem.class);
					return saida;
				} catch (ExcecaoTransacao excecao) {
					OutputStream saida = (OutputStream) resposta.createExceptionReply();
					saida.write_string("IDL:br/com/lantevik/srtb/excecao/ExcecaoTransacaoEx:1.0");
					saida.write_value(excecao, ExcecaoTransacao.class);
					return saida;
				}
			} else if ("verificarDisponibilidade".equals(metodo)) {
				verificarDisponibilidade();
				return (OutputStream) resposta.createReply();
			}
			throw new BAD_OPERATION(metodo);
		} catch (SystemException excecao) {
			throw excecao;
		} catch (Throwable excecao) {
			throw new UnknownException(excecao);
		}
	}

	public RetornoMensagem executarTransacao(Mensagem mensagem) throws ExcecaoTransacao {
		return this.alvo.executarTransacao(mensagem);
	}

	public void verificarDisponibilidade() {
		this.alvo.verificarDisponibilidade();
	}

	/**
	 * O caminho local do ORB entrega o alvo ao stub, que o chama como FrontOffice.
	 */
	public Remote getTarget() {
		return this;
	}

	public void setTarget(Remote alvo) {
	}

	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	public void deactivate() {
		_orb().disconnect(this);
	}

	public ORB orb() {
		return _orb();
	}

	public void orb(ORB orb) {
		orb.connect(this);
	}
}
