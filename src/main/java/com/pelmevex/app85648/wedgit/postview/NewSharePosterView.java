package com.pelmevex.app85648.wedgit.postview;

public class NewSharePosterView {
}
