/*
 * Declares the platform hooks the game calls for sign-in state and login, score submission,
 * achievement unlocking, leaderboard and achievement requests, and interstitial ads.
 */
package com.cymetia.herostone.GameHelpers;

public interface ActionResolver {
    public boolean getSignedInGPGS();
    public void loginGPGS();
    public void submitScoreGPGS(int score);
    public void unlockAchievementGPGS(String achievementId);
    public void getLeaderboardGPGS();
    public void getAchievementsGPGS();
    public void loadInterstitialAd();
    public void loadFreeCoinInterstitialAd();
}
