/*
 * Declares an empty class with no fields, methods or annotations.
 */
package br.com.lantevik.frontoffice.negocio.mdb;

public class ExecucaoTransacaoMDB
{
}
