package com.pelmevex.app85648.activity.advertisement;

public class RewardVideoActivity {
}
