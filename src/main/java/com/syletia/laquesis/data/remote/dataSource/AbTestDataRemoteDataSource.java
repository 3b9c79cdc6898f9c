package com.syletia.laquesis.data.remote.dataSource;

import com.syletia.laquesis.domain.entities.AbTestData;

/** Fetches the definitions from the backend. */
public interface AbTestDataRemoteDataSource {
    AbTestData fetchNewDefinitions(String userId) throws Exception;
}
