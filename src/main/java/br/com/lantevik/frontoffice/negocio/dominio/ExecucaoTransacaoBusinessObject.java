/*
 * Runs an incoming message through a fixed pipeline. First it checks basic fields, then converts
 * the message to an execution DTO, records the audit start and validates. After that it either
 * answers a validation-only request or executes the transaction through the transaction delegate.
 * Each outcome past the audit start is reported to the audit delegate as finished, failed or
 * pending. Exceptions from validation and execution are caught and turned into RetornoMensagem
 * replies instead of being thrown. Before the reply is logged, it is stamped with this host's
 * address and name and the DTO's NSU. One shared instance serves all callers, and it holds no
 * state beyond its logger.
 */
package br.com.lantevik.frontoffice.negocio.dominio;

import br.com.lantevik.auditoria.negocio.delegates.AuditoriaFrontOfficeDelegate;
import br.com.lantevik.conversao.delegate.ConversaoMensagensDelegate;
import br.com.lantevik.conversao.entidades.ExecucaoTransacaoDto;
import br.com.lantevik.frontoffice.negocio.constantes.TipoExecucao;
import br.com.lantevik.srtb.delegate.TransacaoDelegate;
import br.com.lantevik.srtb.dto.Mensagem;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.lantevik.srtb.enums.TipoProcedimento;
import br.com.lantevik.srtb.excecao.ExcecaoTransacao;
import br.com.lantevik.util.MensagemUtil;
import br.com.lantevik.validacao.negocio.delegates.ControleValidacaoDelegate;
import br.com.lantevik.validacao.negocio.dto.ResultadoValidacaoDto;
import br.com.sicoob.infraestrutura.log.ISicoobLogger;
import br.com.sicoob.infraestrutura.log.SicoobLoggerPadrao;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ExecucaoTransacaoBusinessObject {

	private static final String ENDERECO_PADRAO = "127.0.0.1";

	/**
	 * This code is set on the reply only when validation reports the transaction as pending,
	 * replacing the 0 set by criarRetornoValidacaoInvalida.
	 */
	private static final int COD_RETORNO_TRANSACAO_PENDENTE = 225;

	private static ExecucaoTransacaoBusinessObject singleton = null;

	private ISicoobLogger logger = SicoobLoggerPadrao.getInstance(ExecucaoTransacaoBusinessObject.class);

	private ExecucaoTransacaoBusinessObject() {
		super();
	}

	/**
	 * Creation happens inside a class-level lock, so concurrent first calls still end up sharing
	 * one instance.
	 */
	public static ExecucaoTransacaoBusinessObject getInstance() {
		synchronized (ExecucaoTransacaoBusinessObject.class) {
			if (ExecucaoTransacaoBusinessObject.singleton == null) {
				ExecucaoTransacaoBusinessObject.singleton = new ExecucaoTransacaoBusinessObject();
			}
		}
		return ExecucaoTransacaoBusinessObject.singleton;
	}

	public RetornoMensagem executarTransacao(Mensagem mensagem) throws ExcecaoTransacao{
		ControleValidacaoDelegate validacaoDelegate = ControleValidacaoDelegate.getInstance();
		AuditoriaFrontOfficeDelegate auditoriaDelegate = AuditoriaFrontOfficeDelegate.getInstance();

		ResultadoValidacaoDto resultadoValidacao = null;
		RetornoMensagem retorno = null;

		// A message rejected here returns before conversion and auditing. It therefore gets no
		// audit record, no host stamp and no 00261 parameter.
		retorno = validarMensagem(mensagem);
		if (retorno != null) {
			return retorno;
		}

		ExecucaoTransacaoDto dto =
				ConversaoMensagensDelegate.getInstance().converter(mensagem);

		this.logger.debug(dto.toString());

		auditoriaDelegate.registrarInicioTransacao(dto);

		// Exceptions thrown by the validation delegate become an invalid result, so one of the two
		// branches below still runs.
		resultadoValidacao = realizarValidacao(dto, validacaoDelegate);
		if (resultadoValidacao.isValido()) {
			retorno = tratarValidacaoOk(mensagem, auditoriaDelegate, dto);
		} else {
			retorno = tratarErroValidacao(auditoriaDelegate, resultadoValidacao,
					dto);
		}

		// The host stamping applies to every reply that gets this far, whether it succeeded,
		// failed validation or failed execution.
		retorno.setIpServidorValidacional(this.getHostAddress());
		retorno.setNomeServidorValidacional(this.getHostName());

		this.logger.info("IpServidorValidacional -> " + retorno.getIpServidorValidacional()); //$NON-NLS-1$
		this.logger.info("NomeServidorValidacional -> " + retorno.getNomeServidorValidacional()); //$NON-NLS-1$
		this.logger.info("IpServidorTransacional -> " + retorno.getIpServidorTransacional()); //$NON-NLS-1$
		this.logger.info("NomeServidorTransacional -> " + retorno.getNomeServidorTransacional()); //$NON-NLS-1$
		this.logger.info("00261 -> " + dto.getIdNSU());
		// The NSU is returned to the caller under key 00261 in the parameters map of the reply.
		retorno.getParametrosRetorno().put("00261", dto.getIdNSU());

		if (retorno != null) {
			this.logger.info("CONTEUDO_RETORNO=" + retorno.getConteudoRetorno()); //$NON-NLS-1$
			this.logger.info("MENSAGEM_RETORNO=" + retorno.getMensagem()); //$NON-NLS-1$

			if (retorno.getParametrosRetorno() != null) {
				this.logger.info("MAPA_RETORNO=" + imprimirMapaRetorno(retorno.getParametrosRetorno())); //$NON-NLS-1$
				this.logger.info("CODIGO_RETORNO" + retorno.getCodRetorno()); //$NON-NLS-1$
			} else {
				this.logger.info("MAPA_RETORNO=NULO"); //$NON-NLS-1$
			}
		}

		return retorno;
	}

	private String getHostAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			this.logger.erro(null,"Erro ao recuperar endere\u00e7o do servidor validacional. Utilizando valor pardr\u00e3o: " //$NON-NLS-1$
					+ ExecucaoTransacaoBusinessObject.ENDERECO_PADRAO);
			return ExecucaoTransacaoBusinessObject.ENDERECO_PADRAO;
		}
	}

	private String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			this.logger.erro(null,"Erro ao recuperar endere\u00e7o do servidor validacional. Utilizando valor pardr\u00e3o: " //$NON-NLS-1$
					+ ExecucaoTransacaoBusinessObject.ENDERECO_PADRAO);
			return ExecucaoTransacaoBusinessObject.ENDERECO_PADRAO;
		}
	}

	/**
	 * Puts each entry on its own line as key=value, with a newline before each one. For example,
	 * {a=1} gives "\na=1", and an empty map gives an empty string.
	 */
	private String imprimirMapaRetorno(Map<String, Object> parametrosRetorno) {
		StringBuilder sb = new StringBuilder();

		for (Iterator<Map.Entry<String, Object>> it = parametrosRetorno.entrySet()
				.iterator(); it.hasNext();) {
			Map.Entry<String, Object> entry = it.next();
			sb.append("\n") //$NON-NLS-1$
					.append(entry.getKey())
					.append("=") //$NON-NLS-1$
					.append(entry.getValue());
		}

		return sb.toString();
	}

	/**
	 * A pending result is recorded as pending with code 225. Any other invalid result is recorded
	 * as a transaction error with code 0.
	 */
	private RetornoMensagem tratarErroValidacao(AuditoriaFrontOfficeDelegate auditoriaDelegate,
			ResultadoValidacaoDto resultadoValidacao, ExecucaoTransacaoDto dto) {
		RetornoMensagem retorno = criarRetornoValidacaoInvalida(resultadoValidacao);
		if (!resultadoValidacao.isPendente()) {
			auditoriaDelegate.registrarErroTransacao(dto.getIdNSU(), retorno);
		} else {
			retorno.setCodRetorno(COD_RETORNO_TRANSACAO_PENDENTE); // Cod Retorno 225 pra validação pendente
			auditoriaDelegate.registrarPendente(dto.getIdNSU(), retorno);
		}
		return retorno;
	}

	/**
	 * Only an exact match of the DTO's type with "VALIDACAO" skips execution and records both
	 * validation end and transaction end. Any other value, including null, runs the transaction.
	 */
	private RetornoMensagem tratarValidacaoOk(Mensagem mensagem, AuditoriaFrontOfficeDelegate auditoriaDelegate,
			ExecucaoTransacaoDto dto) {
		RetornoMensagem retorno = null;
		if (TipoExecucao.VALIDACAO.name().equals(dto.getTipoExecucao())) {
			retorno = criarRetornoValidacaoOk(dto);
			auditoriaDelegate.registrarFimValidacao(dto.getIdNSU());
			auditoriaDelegate.registrarFimTransacao(dto.getIdNSU(), retorno);
		} else {
			TransacaoDelegate transacaoDelegate = TransacaoDelegate.getInstance();
			retorno = realizarExecucao(mensagem, transacaoDelegate, dto);
			if (retorno.isSucesso()) {
				auditoriaDelegate.registrarFimTransacao(dto.getIdNSU(), retorno);
			} else {
				// A failed execution that carries no error type is classified as a business error
				// before it is audited.
				if (retorno.getTipoErro() == null) {
					retorno.setTipoErro(RetornoMensagem.ERRO_NEGOCIO);
				}
				auditoriaDelegate.registrarErroTransacao(dto.getIdNSU(), retorno);
			}
		}
		return retorno;
	}

	/**
	 * Stored procedure messages are first passed through the structure check of the conversion
	 * delegate, and the result of that check is what gets executed.
	 */
	private RetornoMensagem realizarExecucao(Mensagem mensagem, TransacaoDelegate transacaoDelegate,
			ExecucaoTransacaoDto dto) {
		try {
			Mensagem mensagemExecucao = mensagem;
			if (mensagem.getCodigoTipoProcedimento() == TipoProcedimento.STORED_PROCEDURE
					.getCodigoTipoProcedimento()){
				mensagemExecucao = ConversaoMensagensDelegate.getInstance().verificarEstruturaMensagem(mensagem);
			}
			return transacaoDelegate.executarTransacao(mensagemExecucao);
		} catch (ExcecaoTransacao excecao) {
			// ExcecaoTransacao carries the transactional server's IP and name, and both are copied
			// onto the error reply. Other exceptions produce a reply without them.
			RetornoMensagem retorno = criarRetornoErro(excecao, dto);
			retorno.setIpServidorTransacional(excecao.getIpServidor());
			retorno.setNomeServidorTransacional(excecao.getNomeServidor());
			return retorno;
		} catch (Exception excecao) {
			return criarRetornoErro(excecao, dto);
		}
	}

	/**
	 * On any exception, this logs the error and returns an invalid result built from the
	 * "erro.realizar.validacao" message.
	 */
	private ResultadoValidacaoDto realizarValidacao(ExecucaoTransacaoDto dto, ControleValidacaoDelegate validacaoDelegate) {
		try {
			return validacaoDelegate.validar(dto);
		} catch (Exception excecao) {
			this.logger.erro(excecao, "Erro ao executar a valida\u00e7\u00e3o.");
			return new ResultadoValidacaoDto(false, MensagemUtil
					.getString("erro.realizar.validacao"));
		}
	}

	/**
	 * Builds a failed execution reply with code 0 and puts the full stack trace into detalheErro.
	 */
	private RetornoMensagem criarRetornoErro(Exception excecao, ExecucaoTransacaoDto dto) {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		excecao.printStackTrace(new PrintStream(saida));
		RetornoMensagem retorno = new RetornoMensagem();
		retorno.setSucesso(false);
		retorno.setCodRetorno(0);
		String mensagemErro = excecao.getMessage();

		// A non-empty custom error message on the DTO replaces the exception's message. For
		// example, the custom text "Saldo indisponível" wins over a null exception message.
		if (dto.getMensagemErroPersonalizada() != null
				&& dto.getMensagemErroPersonalizada().length() > 0) {
			mensagemErro = dto.getMensagemErroPersonalizada();
		}
		retorno.setMensagem(mensagemErro);
		retorno.setTipoErro(RetornoMensagem.ERRO_EXECUCAO);
		Map<String, Object> parametrosRetorno = new HashMap<String, Object>();
		// The chosen error text is also exposed under parameter key 00063 in a fresh map.
		parametrosRetorno.put("00063", mensagemErro);
		retorno.setParametrosRetorno(parametrosRetorno);
		retorno.setDetalheErro(saida.toString());
		return retorno;
	}

	private RetornoMensagem criarRetornoValidacaoInvalida(ResultadoValidacaoDto resultadoValidacao) {
		return criarRetornoValidacaoInvalida(resultadoValidacao.getMensagem());
	}

	/**
	 * Validation failures start with code 0 and the ERRO_VALIDACAO type. tratarErroValidacao may
	 * later change the code to 225.
	 */
	private RetornoMensagem criarRetornoValidacaoInvalida(String mensagem) {
		RetornoMensagem retorno = new RetornoMensagem();
		retorno.setSucesso(false);
		retorno.setTipoErro(RetornoMensagem.ERRO_VALIDACAO);
		retorno.setCodRetorno(0);
		retorno.setMensagem(mensagem);
		return retorno;
	}

	/**
	 * Success with code 1 is the whole reply for validation-only requests, and no parameters are
	 * set here.
	 */
	private RetornoMensagem criarRetornoValidacaoOk(ExecucaoTransacaoDto dto) {
		RetornoMensagem retorno = new RetornoMensagem();
		retorno.setSucesso(true);
		retorno.setCodRetorno(1);
		return retorno;
	}

	/**
	 * Método para validar a mensagem recebida comparando se as informações necessárias é suficiente para uma requisição
	 * realizar corretamente.
	 *
	 * @param mensagem
	 *            Mensagem a ser validada
	 * @return <code>RetornoMensagem</code> indicando o erro ocorrido, ou <code>null</code> se a mensagem não estiver
	 *         inválida.
	 */
	private RetornoMensagem validarMensagem(Mensagem mensagem) {
		// The checks run in order and the first failure decides the message. For example, a
		// message with empty parameters and channel 0 reports the parameters error. Channel and
		// cooperative are rejected when 0, institution when null or 0, and user when null or
		// empty.
		if (mensagem == null) {
			return criarRetornoValidacaoInvalida(MensagemUtil
					.getString("erro.mensagem.nao.informada"));
		} else if (mensagem.getParametros() == null
				|| mensagem.getParametros().isEmpty()) {
			return criarRetornoValidacaoInvalida(MensagemUtil
					.getString("erro.parametros.nao.informados"));
		} else if (mensagem.getCodigoCanal() == 0) {
			return criarRetornoValidacaoInvalida(MensagemUtil
					.getString("erro.atributo.canal"));
		} else if (mensagem.getCodigoCooperativa() == 0) {
			return criarRetornoValidacaoInvalida(MensagemUtil
					.getString("erro.atributo.cooperativa"));
		} else if (mensagem.getIdInstituicao() == null || mensagem.getIdInstituicao() == 0) {
			return criarRetornoValidacaoInvalida(MensagemUtil
					.getString("erro.atributo.instituicao"));
		} else if (mensagem.getIdUsuario() == null || mensagem.getIdUsuario().length() == 0) {
			return criarRetornoValidacaoInvalida(MensagemUtil
					.getString("erro.atributo.usuario"));
		}

		return null;
	}

}
