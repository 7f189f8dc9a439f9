package com.melverio.android.Model.entity;

import java.util.List;

/**
 * Both flags default to false until they are set.
 */
public final class Dashboard extends BaseModel {
    boolean enabled = false;
    public String message = null;
    public boolean visible = false;

    public ProductInfo detail = null;

    public BattleInfo battle = null;

    public List banners = null;
    public List tasks = null;
}
