-- Substituto do servidor transacional: os procedimentos do banco H2.
CREATE ALIAS IF NOT EXISTS SOMAR FOR 'java.lang.Math.addExact(int, int)';
CREATE ALIAS IF NOT EXISTS DIVIDIR FOR 'java.lang.Math.floorDiv(int, int)';
