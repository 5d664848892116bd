/*
 * Lists the two execution modes. The business object compares a DTO's execution type string
 * against VALIDACAO's name.
 */
package br.com.lantevik.frontoffice.negocio.constantes;

public enum TipoExecucao {
	VALIDACAO, EXECUCAO
}
