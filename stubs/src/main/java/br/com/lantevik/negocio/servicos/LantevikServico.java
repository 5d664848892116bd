package br.com.lantevik.negocio.servicos;

/**
 * Substituto do framework corporativo: o contrato comum dos serviços.
 */
public interface LantevikServico {

	void verificarDisponibilidade();
}
