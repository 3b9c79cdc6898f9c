package com.norravia.useraccounts.data
