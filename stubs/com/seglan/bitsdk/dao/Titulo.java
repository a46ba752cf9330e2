// Stand-in for the card-reader SDK's ticket title data (com.seglan.bitsdk.dao.Titulo).
package com.seglan.bitsdk.dao;

import java.util.Date;

public class Titulo {

    private Date fechaUltimaValidacion;
    private String nombreTitulo;
    private String perfilTitulo;

    public Date getFechaUltimaValidacion() {
        return fechaUltimaValidacion;
    }

    public String getNombreTitulo() {
        return nombreTitulo;
    }

    public String getPerfilTitulo() {
        return perfilTitulo;
    }
}
