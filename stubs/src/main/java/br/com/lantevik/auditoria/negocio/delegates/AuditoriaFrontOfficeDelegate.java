/*
 * Singleton writing each audit event as one logger.info line, adding return code and message only
 * when a RetornoMensagem is passed.
 */
package br.com.lantevik.auditoria.negocio.delegates;

import br.com.lantevik.conversao.entidades.ExecucaoTransacaoDto;
import br.com.lantevik.srtb.dto.RetornoMensagem;
import br.com.sicoob.infraestrutura.log.ISicoobLogger;
import br.com.sicoob.infraestrutura.log.SicoobLoggerPadrao;

/**
 * Substituto do serviço de auditoria: cada registro é uma linha de log com o NSU e o evento.
 */
public final class AuditoriaFrontOfficeDelegate {

	private static final AuditoriaFrontOfficeDelegate INSTANCIA = new AuditoriaFrontOfficeDelegate();

	private final ISicoobLogger logger = SicoobLoggerPadrao.getInstance(AuditoriaFrontOfficeDelegate.class);

	private AuditoriaFrontOfficeDelegate() {
	}

	public static AuditoriaFrontOfficeDelegate getInstance() {
		return INSTANCIA;
	}

	public void registrarInicioTransacao(ExecucaoTransacaoDto dto) {
		registrar(dto.getIdNSU(), "INICIO", null);
	}

	public void registrarFimValidacao(Long idNSU) {
		registrar(idNSU, "FIM_VALIDACAO", null);
	}

	public void registrarFimTransacao(Long idNSU, RetornoMensagem retorno) {
		registrar(idNSU, "FIM", retorno);
	}

	public void registrarErroTransacao(Long idNSU, RetornoMensagem retorno) {
		registrar(idNSU, "ERRO", retorno);
	}

	public void registrarPendente(Long idNSU, RetornoMensagem retorno) {
		registrar(idNSU, "PENDENTE", retorno);
	}

	private void registrar(Long idNSU, String evento, RetornoMensagem retorno) {
		this.logger.info("Auditoria NSU " + idNSU + ": " + evento + (retorno == null ? ""
				: " codRetorno=" + retorno.getCodRetorno() + " mensagem=" + retorno.getMensagem()));
	}
}
