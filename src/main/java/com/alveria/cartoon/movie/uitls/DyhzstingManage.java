/*
 * A lazily created singleton holding one listing in memory; each set replaces the previous one,
 * and nothing is persisted, so it is empty after a process restart.
 */
package com.alveria.cartoon.movie.uitls;

import com.alveria.cartoon.movie.modle.DYHZLsting;

/**
 * Holds the listing being played.
 */
public class DyhzstingManage {
    public static DyhzstingManage instance;
    private DYHZLsting dyhzLsting;

    public static synchronized DyhzstingManage getInstance() {
        if (instance == null) {
            instance = new DyhzstingManage();
        }
        return instance;
    }

    public void setDyhzLsting(DYHZLsting dyhzLsting) {
        this.dyhzLsting = dyhzLsting;
    }
}
