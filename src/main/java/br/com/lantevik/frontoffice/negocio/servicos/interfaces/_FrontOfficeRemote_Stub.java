/*
 * Client stub for FrontOfficeRemote over RMI-IIOP. Each method loops until it gets an answer. When
 * the servant is reachable in the same ORB, the stub calls it directly, copying arguments, results
 * and exceptions to keep pass-by-value semantics. Otherwise it marshals a request, invokes it and
 * unmarshals the reply. A RemarshalException, or a null servant on the local path, restarts the
 * loop, and any escaping throwable leaves through relancar unchanged.
 */
package br.com.lantevik.frontoffice.negocio.servicos.interfaces;

import br.com.lantevik.frontoffice.negocio.servicos.FrontOffice;
import br.com.lantevik.negocio.servicos.LantevikServico;
import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;

import java.rmi.Remote;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _FrontOfficeRemote_Stub extends Stub implements FrontOfficeRemote, Remote {
    /**
     * Repository ids returned by _ids(), naming the two interfaces this stub answers for.
     */
    private static final String[] _type_ids =
    {
     "RMI:br.com.lantevik.frontoffice.negocio.servicos.interfaces.FrontOfficeRemote:0000000000000000", "RMI:br.com.lantevik.frontoffice.negocio.servicos.FrontOffice:0000000000000000"
    };

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * A ClassNotFoundException becomes NoClassDefFoundError carrying the same message.
     */
    static Class carregarClasse(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Loaded on first use by the code below and cached here.
     */
    static Class classeFrontOffice;
    static Class classeExcecaoTransacao;
    static Class classeLantevikServico;

    public RetornoMensagem executarTransacao(Mensagem mensagem) throws ExcecaoTransacao {
        try {
            do {
                // Same-ORB path: _servant_preinvoke returns null when a direct call is not
                // possible, and continue then re-runs the loop.
                if (Util.isLocal(this)) {
                    ServantObject servantObject = _servant_preinvoke("executarTransacao", (classeFrontOffice != null) ? classeFrontOffice : (classeFrontOffice = carregarClasse("br.com.lantevik.frontoffice.negocio.servicos.FrontOffice")));
                    if (servantObject == null) {
                        continue;
                    }
                    try {
                        // Argument and result are both copied through the ORB so caller and
                        // servant never share the same Mensagem or RetornoMensagem instance.
                        RetornoMensagem result = ((FrontOffice) servantObject.servant).executarTransacao((Mensagem) Util.copyObject(mensagem, _orb()));
                        return (RetornoMensagem) Util.copyObject(result, _orb());
                    } catch (Throwable ex) {
                        // ExcecaoTransacao is rethrown as declared; any other exception is wrapped
                        // by Util.wrapException.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        if (exCopy instanceof ExcecaoTransacao) {
                            throw (ExcecaoTransacao) exCopy;
                        } else {
                            throw Util.wrapException(exCopy);
                        }
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                } else {
                    InputStream is = null;

                    OutputStream os = null;
                    try {
                        try {
                            // Remote path: the true flag requests a response, the message is
                            // written as a value type, and the reply is read back as a
                            // RetornoMensagem.
                            os = (OutputStream) _request("executarTransacao", true);

                            os.write_value(mensagem);

                            is = (InputStream) _invoke(os);


                            return (RetornoMensagem) is.read_value();
                        } catch (ApplicationException ex) {
                            is = (InputStream) ex.getInputStream();
                            // A user exception reply starts with its repository id; only the
                            // ExcecaoTransacao id is unmarshalled into that type, and any other id
                            // becomes UnexpectedException.
                            String id = is.read_string();
                            if (id.equals("IDL:br/com/lantevik/srtb/excecao/ExcecaoTransacaoEx:1.0")) {
                                throw (ExcecaoTransacao) is.read_value((classeExcecaoTransacao != null) ? classeExcecaoTransacao : (classeExcecaoTransacao = carregarClasse("br.com.lantevik.srtb.excecao.ExcecaoTransacao")));
                            } else {
                                throw new UnexpectedException(id);
                            }
                        } catch (RemarshalException ex) {
                            // The ORB asked for the request to be sent again, so the whole call
                            // restarts from the top of the loop.
                            continue;
                        }
                    } catch (SystemException ex) {
                        // CORBA system exceptions are translated into the matching RMI exception.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases the reply stream on every exit from the remote path, even while
                        // is is still null.
                        _releaseReply(is);
                    }
                }
            } while (true);
        } catch (Throwable ex) {
            // Rethrows whatever escaped, including checked exceptions such as UnexpectedException
            // that the signature does not declare.
            throw relancar(ex);
        }

    }

    /**
     * Same local and remote paths, but with no arguments, no result and no declared application
     * exception, so every user exception id becomes UnexpectedException.
     */
    public void verificarDisponibilidade() {
        try {
            do {
                if (Util.isLocal(this)) {
                    ServantObject servantObject = _servant_preinvoke("verificarDisponibilidade", (classeLantevikServico != null) ? classeLantevikServico : (classeLantevikServico = carregarClasse("br.com.lantevik.negocio.servicos.LantevikServico")));
                    if (servantObject == null) {
                        continue;
                    }
                    try {
                        ((LantevikServico) servantObject.servant).verificarDisponibilidade();
                        return;
                    } catch (Throwable ex) {
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        throw Util.wrapException(exCopy);
                    } finally {
                        _servant_postinvoke(servantObject);
                    }
                } else {
                    InputStream is = null;

                    OutputStream os = null;
                    try {
                        try {
                            os = (OutputStream) _request("verificarDisponibilidade", true);

                            _invoke(os);
                            return;
                        } catch (ApplicationException ex) {
                            is = (InputStream) ex.getInputStream();
                            String id = is.read_string();
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(is);
                    }
                }
            } while (true);
        } catch (Throwable ex) {
            throw relancar(ex);
        }

    }

    // Relança a exceção original sem exigir que exceções verificadas sejam declaradas
    private static <T extends Throwable> RuntimeException relancar(Throwable excecao) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw relancar(ex), and the method
        // never returns.
        throw (T) excecao;
    }
}
