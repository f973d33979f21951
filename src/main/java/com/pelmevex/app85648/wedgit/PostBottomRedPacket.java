package com.pelmevex.app85648.wedgit;

public class PostBottomRedPacket {
}
