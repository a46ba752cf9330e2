// Stand-in for the card-reader SDK's card data (com.seglan.bitsdk.dao.Tarjeta).
package com.seglan.bitsdk.dao;

import java.util.ArrayList;
import java.util.List;

public class Tarjeta {

    private String numChip;
    private String colectivoGrupo;
    private List<Titulo> titulos = new ArrayList<>();

    public String getNumChip() {
        return numChip;
    }

    public String getColectivoGrupo() {
        return colectivoGrupo;
    }

    public List<Titulo> getTitulos() {
        return titulos;
    }
}
