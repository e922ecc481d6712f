/*
 * Callbacks a game makes to its host, each with the current user and, for points events, the
 * amount spent or needed.
 */
package sdk.game.listener;

import com.zj.zjsdk.ZJUser;

/**
 * The host app's side of a game: told when the game exits and when it spends or lacks points.
 */
public interface GameListener {
    void onGameExit(ZJUser user);

    void onIntegralExpend(ZJUser user, int expendIntegral);

    void onIntegralNotEnough(ZJUser user, int needIntegral);
}
