CREATE TABLE Question (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    question INTEGER,
    question_check INTEGER
);

CREATE TABLE Problem (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    problem INTEGER,
    problem_check INTEGER
);

CREATE TABLE Score (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    scoreFrequency INTEGER,
    scoreProblem INTEGER
);

CREATE TABLE DetailsInfomationUser (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    name TEXT,
    birthday TEXT,
    gender TEXT,
    email TEXT,
    parent TEXT
);

CREATE TABLE AddFood (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    nameChild TEXT,
    food TEXT,
    outCome TEXT,
    how TEXT,
    preparation TEXT
);

CREATE TABLE TotalScoreQuestion (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    totalScoreYFrequency INTEGER,
    totalScoreYProblem INTEGER,
    nameChild TEXT
);

CREATE TABLE TotalScoreChild (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    nameChild TEXT,
    date TEXT,
    totalScoreYStressed INTEGER,
    totalScoreYHelpless INTEGER,
    totalScoreYUpset INTEGER,
    totalScoreYUncooperative INTEGER
);

CREATE TABLE TotalScoreParent (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    date TEXT,
    totalScoreYStressed INTEGER,
    totalScoreYAnxious INTEGER,
    totalScoreYHelpless INTEGER,
    totalScoreYFrustrated INTEGER
);
