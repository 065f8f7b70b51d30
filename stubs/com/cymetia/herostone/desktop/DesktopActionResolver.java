package com.cymetia.herostone.desktop;

import com.cymetia.herostone.GameHelpers.ActionResolver;

/**
 * Stand-in, not the real thing: on a phone the platform hands the game an ActionResolver backed by
 * Google Play Games sign-in, leaderboards, achievements and interstitial ads. Those services are
 * not rebuilt here; this class only prints each call it gets and is never signed in.
 */
public class DesktopActionResolver implements ActionResolver {

    @Override
    public boolean getSignedInGPGS() {
        System.out.println("ActionResolver stand-in: getSignedInGPGS -> false");
        return false;
    }

    @Override
    public void loginGPGS() {
        System.out.println("ActionResolver stand-in: loginGPGS");
    }

    @Override
    public void submitScoreGPGS(int score) {
        System.out.println("ActionResolver stand-in: submitScoreGPGS " + score);
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        System.out.println("ActionResolver stand-in: unlockAchievementGPGS " + achievementId);
    }

    @Override
    public void getLeaderboardGPGS() {
        System.out.println("ActionResolver stand-in: getLeaderboardGPGS");
    }

    @Override
    public void getAchievementsGPGS() {
        System.out.println("ActionResolver stand-in: getAchievementsGPGS");
    }

    @Override
    public void loadInterstitialAd() {
        System.out.println("ActionResolver stand-in: loadInterstitialAd");
    }

    @Override
    public void loadFreeCoinInterstitialAd() {
        System.out.println("ActionResolver stand-in: loadFreeCoinInterstitialAd");
    }
}
