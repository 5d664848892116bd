/*
 * Stateless session bean, reachable through local and remote interfaces, that runs a transaction
 * described by a Mensagem. Each call first fills the message in place with settings looked up by
 * its transaction id. These are four connection limits from the Transacao record, plus a procedure
 * location and type code from the Procedimento record. The same message object then goes to the
 * ExecucaoTransacaoBusinessObject singleton. The internationalization interceptor wraps every
 * business method, and TransacaoFinalizadaInterceptor also wraps executarTransacao.
 */
package br.com.lantevik.frontoffice.negocio.servicos.ejb;

import br.com.lantevik.conversao.delegate.RecuperacaoTransacaoDelegate;
import br.com.lantevik.conversao.entidades.Procedimento;
import br.com.lantevik.conversao.entidades.Transacao;
import br.com.lantevik.frontoffice.negocio.dominio.ExecucaoTransacaoBusinessObject;
import br.com.lantevik.frontoffice.negocio.servicos.FrontOffice;
import br.com.lantevik.frontoffice.negocio.servicos.interfaces.FrontOfficeLocal;
import br.com.lantevik.frontoffice.negocio.servicos.interfaces.FrontOfficeRemote;
import br.com.lantevik.frontoffice.negocio.servicos.interceptors.FrontOfficeInternacionalizacaoInterceptor;
import br.com.lantevik.negocio.servicos.ejb.LantevikServicoEJB;
import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;
import br.com.lantevik.util.StringUtil;
import br.com.sicoob.frontoffice.finalizacao.negocio.interceptor.TransacaoFinalizadaInterceptor;

import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

@Stateless
@Local(FrontOfficeLocal.class)
@Remote(FrontOfficeRemote.class)
@Interceptors(FrontOfficeInternacionalizacaoInterceptor.class)
public class FrontOfficeEJB extends LantevikServicoEJB implements FrontOffice {

	/*
	 * (sem Javadoc)
	 * 
	 * @see
	 * br.com.lantevik.frontoffice.negocio.servicos.FrontOffice#executarTransacao
	 * (br.com.lantevik.srtb.dto.Mensagem)
	 */
	@Interceptors(TransacaoFinalizadaInterceptor.class)
	public RetornoMensagem executarTransacao(Mensagem mensagem) throws ExcecaoTransacao {
		// Runs before execution so the business object receives a message already carrying the
		// looked-up settings; a null message skips this and is passed on unchanged.
		insereLocalizacaoTransacaoMensagem(mensagem);
		return ExecucaoTransacaoBusinessObject.getInstance().executarTransacao(mensagem);
	}
	
	private void insereLocalizacaoTransacaoMensagem(Mensagem mensagem) {
		if (mensagem!=null){
			//Insere as propriedades de caracteristicas da Transacao na mensagem
			RecuperacaoTransacaoDelegate delegate = RecuperacaoTransacaoDelegate.getInstance();
			// If no Transacao is found for the id, the message keeps whatever connection settings
			// it already had.
			Transacao transacao = delegate.recuperar(mensagem.getIdTransacao());
			if (transacao!=null){
				mensagem.setQuantidadeMaximaConexaoAtiva(transacao.getQuantidadeMaximaConexaoAtiva());
				mensagem.setQuantidadeMaximaConexaoInativa(transacao.getQuantidadeMaximaConexaoInativa());
				mensagem.setQuantidadeMinimaConexaoInativa(transacao.getQuantidadeMinimaConexaoInativa());
				mensagem.setTempoMaximoEsperaConexaoEmMilisegundos(transacao.getTempoMaximoEsperaConexaoEmMilisegundos());
			}
			
			
			// The procedure is looked up independently, so a message can get procedure data even
			// when no Transacao was found.
			Procedimento procedimento = delegate.recuperarProcedimentoTransacao(mensagem.getIdTransacao());
			if (procedimento!=null){
				mensagem.setLocalizacaoProcedimento(concatenaNomeLocalizacao(procedimento));
				
				mensagem.setCodigoTipoProcedimento(procedimento.getCodigoTipoProcedimento());
			}		
		}
	}

	private String concatenaNomeLocalizacao(Procedimento procedimento) {
		String nome = procedimento.getNome();
		String localizacao = procedimento.getLocalizacaoProcedimento();
		
		StringBuffer nomelocalizacao = new StringBuffer(nome);
		// Location is appended only if it is non-null, not blank, and still non-empty after
		// environment variable substitution, which also ensures substring(0, 1) below has a
		// character to read.
		if (localizacao!=null && !localizacao.trim().equals("") && !StringUtil.substituirVariaveisAmbiente(localizacao).equals("")){
			localizacao = StringUtil.substituirVariaveisAmbiente(localizacao);
			// Adds the separator only when the substituted location lacks one. For example, name
			// PROC with location srv gives PROC|srv, and location |srv also gives PROC|srv, if
			// nothing is substituted.
			if (!"|".equals(localizacao.substring(0, 1))){
				nomelocalizacao.append("|");
			}
			nomelocalizacao.append(localizacao);
		}
		return nomelocalizacao.toString();
	}

}
